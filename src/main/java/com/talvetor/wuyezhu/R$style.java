/*
 * Declares an empty final class that defines no style resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$style {
}
