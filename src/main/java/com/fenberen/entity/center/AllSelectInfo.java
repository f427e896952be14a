package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One filter choice of the case list.
 */
public class AllSelectInfo implements Serializable {
}
