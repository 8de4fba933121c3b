package com.talrerio.auto.backgrounderaser.Adapter;

/**
 * Text gradients of the processing screen; the screen only holds a reference to it.
 */
public class GradientManager {
}
