package com.fenberen.entity.product;

import java.io.Serializable;

public class CommentItem implements Serializable {
}
