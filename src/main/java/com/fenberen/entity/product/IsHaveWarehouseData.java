/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class IsHaveWarehouseData implements Serializable {
}
