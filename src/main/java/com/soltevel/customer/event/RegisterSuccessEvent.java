package com.soltevel.customer.event;

/**
 * Posted after a register or password change succeeds; the account screens close on it.
 */
public class RegisterSuccessEvent {
}
