package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * Reply of getBuildingListData; no screen reads its content yet.
 */
public class BuildingData implements Serializable {
}
