package com.fenberen.entity.home;

import java.io.Serializable;

/**
 * The advertisement shown when the app opens.
 */
public class TransitionData implements Serializable {
}
