package com.evnetix.quanyou;

/**
 * MVP框架中的model
 * 该类负责其他功能方法的实现和实体结构
 */

public interface IBaseModel {

}
