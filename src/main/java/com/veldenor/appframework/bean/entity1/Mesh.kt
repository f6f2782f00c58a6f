package com.veldenor.appframework.bean.entity1

/**
 * An entry of WithDrawInfo.mesh; no field of it is read.
 */
class Mesh
