package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One area that has design cases.
 */
public class AreaDesignInfo implements Serializable {
}
