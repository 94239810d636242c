package com.renrafen.ysd.data.event;

/**
 * An order evaluation was submitted.
 */
public class EvaluateSuccess {
}
