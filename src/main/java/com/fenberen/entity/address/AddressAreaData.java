package com.fenberen.entity.address;

import java.io.Serializable;

/**
 * Reply of getAreaData; no screen reads its content.
 */
public class AddressAreaData implements Serializable {
}
