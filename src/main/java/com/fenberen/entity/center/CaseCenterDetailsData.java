package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One design case; it is handed to the chat screen when the buyer asks its designer.
 */
public class CaseCenterDetailsData implements Serializable {
}
