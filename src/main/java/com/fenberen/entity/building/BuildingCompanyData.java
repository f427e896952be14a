package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * Reply of getCompany (the communities of an area); no screen reads its content yet.
 */
public class BuildingCompanyData implements Serializable {
}
