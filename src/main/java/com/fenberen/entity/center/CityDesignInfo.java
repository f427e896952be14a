package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One city that has design cases.
 */
public class CityDesignInfo implements Serializable {
}
