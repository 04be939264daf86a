package descriptors;

public enum StructureKinds {
    CLASS, LIST, MAP
}
