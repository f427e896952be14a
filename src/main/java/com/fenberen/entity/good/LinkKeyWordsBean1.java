package com.fenberen.entity.good;

import java.io.Serializable;

/**
 * One keyword suggested while typing a search.
 */
public class LinkKeyWordsBean1 implements Serializable {
}
