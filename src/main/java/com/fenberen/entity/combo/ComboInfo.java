/*
 * Empty class with no fields or methods; it only implements Serializable.
 */
package com.fenberen.entity.combo;

import java.io.Serializable;

public class ComboInfo implements Serializable {
}
