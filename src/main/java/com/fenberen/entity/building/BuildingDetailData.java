package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * Reply of getBuildingDetailData; no screen reads its content yet.
 */
public class BuildingDetailData implements Serializable {
}
