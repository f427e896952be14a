package com.fenberen.entity.address;

import java.io.Serializable;

/**
 * Reply of getCityData; no screen reads its content.
 */
public class AddressCityData implements Serializable {
}
