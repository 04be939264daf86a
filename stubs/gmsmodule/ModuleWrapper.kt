// The Dynamite module wrapper under the name TaggedHolder imports: the one in stubs/wrapper.
package gmsmodule

typealias ModuleWrapper = wrapper.ModuleWrapper
