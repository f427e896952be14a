package com.fenberen.entity.returns;

import java.io.Serializable;

public class ReturnRecord implements Serializable {
}
