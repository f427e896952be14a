package com.fenberen.entity.warehouse;

import java.io.Serializable;

public class BuildingCityData implements Serializable {
}
