package com.fenberen.entity.order;

import java.io.Serializable;

public class ChatData implements Serializable {
}
