package net.mcreator.reignmod.block;

/**
 * Obelisk shaft. Domain founding stacks it on a foundation or an incubator and sets PROTECTED.
 */
public class ShaftBlock extends ProtectedBlock {
}
