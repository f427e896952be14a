package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One design case of a list.
 */
public class DesignsInfo implements Serializable {
}
