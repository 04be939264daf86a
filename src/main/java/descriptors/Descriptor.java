package descriptors;

/** Describes a serialized structure: its kind and its elements' names. */
public interface Descriptor {
    StructureKinds kind();

    String elementName(int index);
}
