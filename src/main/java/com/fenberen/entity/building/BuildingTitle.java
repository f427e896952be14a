package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * One title of a house design's detail page.
 */
public class BuildingTitle implements Serializable {
}
