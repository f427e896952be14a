package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * One house design of a building list or of the collection's recommendations.
 */
public class BuildingDesign implements Serializable {
}
