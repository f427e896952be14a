package com.fenberen.entity.returns;

import java.io.Serializable;

public class ReturnOrder implements Serializable {
}
