/*
 * Declares an empty final class that defines no menu resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$menu {
}
