package com.fenberen.entity.address;

import java.io.Serializable;

/**
 * Reply of getProvinceData; no screen reads its content.
 */
public class AddressProvinceData implements Serializable {
}
