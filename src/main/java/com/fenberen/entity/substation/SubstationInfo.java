package com.fenberen.entity.substation;

import java.io.Serializable;

public class SubstationInfo implements Serializable {
}
