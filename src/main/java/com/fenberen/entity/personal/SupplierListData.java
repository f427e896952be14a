package com.fenberen.entity.personal;

import java.io.Serializable;

public class SupplierListData implements Serializable {
}
