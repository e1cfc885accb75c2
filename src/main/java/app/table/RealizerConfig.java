package app.table;

import b.k.b.b;

/**
 * A named set of realizer entries; an entry not given stays null.
 */
final class RealizerConfig {
	kR kRImpl;
	kf kfImpl;
	D dImpl;
	bw bwImpl;
	j2 j2Impl;
	kp kpImpl;
	hK hKImpl;
	k0 k0Impl;
	kq kqImpl;
	dy dyImpl;
	ea eaImpl;
	b bImpl;
	kY kYImpl;
	kj kjImpl;
	ElementVisitor visitor;
	kt ktImpl;
	cK cKImpl;

	RealizerConfig(String name) {
	}
}
