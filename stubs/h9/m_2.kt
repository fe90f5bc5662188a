// Stand-in for material3's Text under another of R8's names (`h9.m_2`): the same class as
// `app.helpers.m_2`.
package h9

typealias m_2 = app.helpers.m_2
