package com.talvetor.wuyezhu;

/**
 * Empty; the mapper takes layout ids from com.talvetor1.wuyezhu.R instead.
 */
public final class R$layout {
}
