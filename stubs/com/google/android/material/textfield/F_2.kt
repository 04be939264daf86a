/* Stands in for a Material text-field callback interface that R8 left under a shrunk name (no member is called). */
package com.google.android.material.textfield

interface F_2
