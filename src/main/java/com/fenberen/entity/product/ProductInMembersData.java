package com.fenberen.entity.product;

import java.io.Serializable;

public class ProductInMembersData implements Serializable {
}
