/*
 * Declares an empty final class that defines no mipmap resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$mipmap {
}
