/*
 * Declares an empty final class that defines no xml resource constants.
 */
package com.talvetor.wuyezhu;

public final class R$xml {
}
