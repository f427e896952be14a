package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnData implements Serializable {
}
