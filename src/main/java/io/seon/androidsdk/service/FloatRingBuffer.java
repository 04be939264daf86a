/*
 * Keeps the most recent float vectors of a fixed width in a fixed number of slots, overwriting the
 * oldest once full. head marks the oldest stored element, tail the next slot to write, and size
 * how many slots are valid.
 */
package io.seon.androidsdk.service;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FloatRingBuffer {
    public final float[][] buffer;
    public final int elementSize;
    public final int capacity;
    public int head = 0;
    public int tail = 0;
    public int size = 0;

    public FloatRingBuffer(int capacity, int elementSize) {
        this.elementSize = elementSize;
        this.capacity = capacity;
        this.buffer = new float[capacity][elementSize];
    }

    public void add(float[] element) {
        if (element.length < this.elementSize) {
            throw new IllegalArgumentException("Element size does not match buffer array size");
        } else {
            // Copies exactly elementSize values, so longer input is cut and the caller's array is
            // not shared.
            this.buffer[this.tail] = Arrays.copyOf(element, this.elementSize);
            this.tail = (this.tail + 1) % this.capacity;
            if (this.size < this.capacity) {
                ++this.size;
            } else {
                // Buffer is full: the oldest element is overwritten
                this.head = (this.head + 1) % this.capacity;
            }

        }
    }

    @Override
    public final String toString() {
        // Prints every slot in storage order rather than from head, so unfilled slots show as
        // zeros and wrapped data appears rotated.
        ArrayList rows = new ArrayList();

        for(int row = 0; row < this.buffer.length; ++row) {
            float[] values = this.buffer[row];
            ArrayList rowValues = new ArrayList();

            for(int column = 0; column < values.length; ++column) {
                rowValues.add(Float.valueOf(values[column]));
            }

            rows.add(rowValues);
        }

        return rows.toString();
    }
}
