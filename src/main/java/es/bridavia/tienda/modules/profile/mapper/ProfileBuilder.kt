package es.bridavia.tienda.modules.profile.mapper

/**
 * The profile menu's builder, injected into ProfileFragment; the presenter checks that it is there
 * before drawing the menu. The entries of the menu are [ProfileBuilder$ProfileMenuItemId].
 */
class ProfileBuilder
