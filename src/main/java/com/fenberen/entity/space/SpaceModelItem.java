package com.fenberen.entity.space;

import java.io.Serializable;

public class SpaceModelItem implements Serializable {
}
