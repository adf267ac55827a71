/*
 * The kinds of order that Certificate.onIntent accepts; there is one.
 */
package com.special.synthesize.secret.danger;

public enum CertificateContract$Order {
    PERMISSION
}
