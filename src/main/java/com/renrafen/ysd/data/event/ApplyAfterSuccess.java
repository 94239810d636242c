package com.renrafen.ysd.data.event;

/**
 * An after-sale request was submitted.
 */
public class ApplyAfterSuccess {
}
