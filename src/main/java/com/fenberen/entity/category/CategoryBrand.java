package com.fenberen.entity.category;

import java.io.Serializable;

/**
 * One brand of a category in the classify page.
 */
public class CategoryBrand implements Serializable {
}
