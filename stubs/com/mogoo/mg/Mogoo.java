package com.mogoo.mg;

import com.mogoo.appserver.MGBaseAbstract;

/** Stand-in for the Mogoo SDK's implementation class, which MGBaseAbstract.getInstance creates. */
public class Mogoo extends MGBaseAbstract {
}
