package com.fenberen.entity.space;

import java.io.Serializable;

public class SpaceGroupItem implements Serializable {
}
