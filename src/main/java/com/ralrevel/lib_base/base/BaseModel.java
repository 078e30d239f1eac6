package com.ralrevel.lib_base.base;

/**
 * Superclass of the models, which turn service calls into Observables.
 */
public class BaseModel {
    public BaseModel() {
    }
}
