package com.fenberen.entity.good;

import java.io.Serializable;

/**
 * One keyword of the keyword list shown while typing a search.
 */
public class WapListKWBean implements Serializable {
}
