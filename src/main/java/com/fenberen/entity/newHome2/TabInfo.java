/*
 * Declares no fields or methods and only marks the type as Serializable.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class TabInfo implements Serializable {
}
