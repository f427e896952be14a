package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * A designer's details.
 */
public class DesignerInfo implements Serializable {
}
